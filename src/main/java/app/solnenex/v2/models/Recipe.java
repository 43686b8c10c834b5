/*
 * Parses a recipe XML stream with a SAX reader and stores the result in DataHandler.recipesData.
 * getData reads that same static slot. getInstance lazily fetches one instance from the post
 * factory.
 */
package app.solnenex.v2.models;

import android.util.Log;

import app.solnenex.v2.data.datahandlers.DataHandler;
import app.solnenex.v2.data.dataparsers.RecipesXMLParser;
import app.solnenex.v2.factories.FactoryProducer;
import app.solnenex.v2.models.common.AbstractModel;

import com.splunk.mint.Mint;

import java.io.InputStream;
import java.util.List;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class Recipe extends AbstractModel {

    private static Recipe _instance;

    public static synchronized Recipe getInstance()
    {
        if(_instance==null)
        {
            // The cast requires the factory to return a Recipe for PostType.RECIPE.
            _instance = (Recipe) FactoryProducer.getInstance().getPostFactory().getPost(PostType.RECIPE);
        }
        return _instance;
    }

    @Override
    public void parse(InputStream response, String type) {
        if (response != null) {
            RecipesXMLParser nparser = new RecipesXMLParser();
            try {
                // Do XML Parsing
                XMLReader xr = spf.newSAXParser().getXMLReader();
                xr.setContentHandler(nparser);
                xr.parse(new InputSource(response));
            } catch (Exception e) {
                e.printStackTrace();
                Mint.logException(e);
            } finally {
                // Runs even after a parse exception, so a partial or empty list replaces any
                // earlier recipes.
                DataHandler.recipesData = nparser.getData();
                Log.i("", "FINISH XML PARSING FOR ARTICLES");
            }
        }
    }

    @Override
    public List<AbstractModel> getData() {
        return DataHandler.recipesData;
    }
}
