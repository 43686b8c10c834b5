/*
 * Builds a PostViewActivity through its Robolectric lifecycle from an intent carrying a sample
 * post. It then checks what the screen shows: the title and HTML body as text, ingredients only
 * for recipes, the Up item finishing the activity, and the app font and action bar options. Each
 * test starts a fresh activity from the same post, changing only its type.
 */
package app.solnenex.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.solnenex.v2.app.activities.PostViewActivity;
import app.solnenex.v2.factories.FactoryProducer;
import app.solnenex.v2.models.PostType;
import app.solnenex.v2.models.common.AbstractModel;

import com.actionbarsherlock.app.ActionBar;

import gr.solnenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PostViewActivityTest {

    private static PostViewActivity show(PostType type) {
        // The same ingredients are set for every type, so the article test shows that hiding them
        // depends on the type, not on missing data.
        AbstractModel post = FactoryProducer.getInstance().getPostFactory().getPost(type);
        post.setTitle("Lemon chicken");
        post.setBody("<p>Roast <b>well</b>.</p>");
        post.setIngredients("2 lemons");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostViewActivity.class)
                .putExtra(PostViewActivity.SELECTED_ITEM, post);
        // setup() runs create, start, resume and the rest, so the views are filled before the
        // helper returns.
        return Robolectric.buildActivity(PostViewActivity.class, intent).setup().get();
    }

    private static String text(PostViewActivity activity, int id) {
        // Trimmed so the checks ignore any leading or trailing whitespace around the shown text.
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void showsAnArticleWithoutIngredients() {
        PostViewActivity activity = show(PostType.ARTICLE);
        assertEquals("Lemon chicken", text(activity, R.id.post_title));
        // The body's markup is expected to be dropped: <p>Roast <b>well</b>.</p> must read Roast
        // well.
        assertEquals("Roast well.", text(activity, R.id.post_body));
        assertEquals(View.GONE, activity.findViewById(R.id.post_ingredients).getVisibility());
    }

    @Test
    public void showsARecipeWithItsIngredients() {
        PostViewActivity activity = show(PostType.RECIPE);
        assertEquals("2 lemons", text(activity, R.id.post_ingredients));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.post_ingredients).getVisibility());
    }

    @Test
    public void upClosesIt() {
        PostViewActivity activity = show(PostType.ARTICLE);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screensHaveTheAppLook() {
        PostViewActivity activity = show(PostType.ARTICLE);
        TextView title = (TextView) activity.findViewById(R.id.post_title);
        assertEquals("fonts/Helvetica_45_Light.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        int options = activity.getSupportActionBar().getDisplayOptions();
        // Masking both flags and expecting only DISPLAY_HOME_AS_UP means the Up arrow is on and
        // the title is off; with both on, the masked value would hold both bits and fail.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, options & (ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE));
    }
}
