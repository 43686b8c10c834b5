/*
 * Parsing tests through the Article and Recipe singletons and InitData.loadData, fed from
 * example-feed files or inline XML. Each test checks that results land in the static lists of
 * DataHandler.
 */
package app.solnenex.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.solnenex.v2.data.datahandlers.DataHandler;
import app.solnenex.v2.models.Article;
import app.solnenex.v2.models.InitData;
import app.solnenex.v2.models.PostType;
import app.solnenex.v2.models.Recipe;
import app.solnenex.v2.models.common.AbstractModel;
import app.solnenex.v2.tools.Utilities;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ParsingTest {

    private final Application context = RuntimeEnvironment.getApplication();

    private static InputStream xml(String text) {
        // Uses the platform's default charset, which is fine for the ASCII-only XML given here.
        return new ByteArrayInputStream(text.getBytes());
    }

    @Test
    public void articleParseFillsTheListOfItsType() throws IOException {
        // Parsed with Article but under the DINAS name, so the posts land in wineData and not in
        // articleData.
        Article.getInstance().parse(new FileInputStream("example-feed/17/2.xml"), PostType.DINAS.name());
        assertEquals("Winter soups", DataHandler.wineData.get(0).getTitle());
        assertEquals(Long.valueOf(91), DataHandler.wineData.get(0).getId());
    }

    @Test
    public void recipeParseReadsIngredients() {
        // No section element wraps the post, yet it comes back as a Recipe of type RECIPE.
        Recipe.getInstance().parse(xml("<posts><post><id>7</id><title>Soup</title><ingredients>beans</ingredients></post></posts>"), PostType.RECIPE.name());
        AbstractModel recipe = Recipe.getInstance().getData().get(0);
        assertTrue(recipe instanceof Recipe);
        assertEquals(PostType.RECIPE, recipe.getType());
        assertEquals("beans", recipe.getIngredients());
    }

    @Test
    public void loadDataReadsTheSavedMainFeedIntoFiveLists() throws IOException {
        // Copies the saved feed to the file path that loadData reads.
        Files.copy(Paths.get("example-feed/main.xml"), Paths.get(Utilities.getInstance().getPath(context) + "main.xml"));
        InitData.getInstance().loadData(context);
        assertEquals("Spring in the city", DataHandler.initData.getArticles().get(0).getTitle());
        // The markup survives as plain text, so the feed must carry it escaped or in CDATA. A real
        // br element would clear the text buffer in startElement.
        assertEquals("1 chicken<br/>2 lemons<br/>olive oil", DataHandler.initData.getRecipes().get(0).getIngredients());
        assertEquals(PostType.SIGNS, DataHandler.initData.getSigns().get(0).getType());
        assertEquals("Wines of Santorini", DataHandler.initData.getWine().get(0).getTitle());
        assertEquals("Setting the table", DataHandler.initData.getSavoirVivre().get(0).getTitle());
    }

    @Test
    public void parseAndLoadFailuresReachMintAndKeepWhatWasRead() {
        // One complete post is followed by an unclosed post, so the SAX parse fails. The complete
        // post "Kept" has already been passed to add and stays.
        Article.getInstance().parse(xml("<ARTICLE><post><id>5</id><title>Kept</title></post><post>"), PostType.ARTICLE.name());
        assertEquals("Kept", DataHandler.articleData.get(0).getTitle());
        // No main.xml has been saved in this test, so loading fails and leaves the articles list
        // empty.
        InitData.getInstance().loadData(context);
        assertTrue(DataHandler.initData.getArticles().isEmpty());
        // Two "Mint" log entries are expected: one from the failed parse and one from the failed
        // load.
        assertEquals(2, ShadowLog.getLogsForTag("Mint").size());
    }
}
