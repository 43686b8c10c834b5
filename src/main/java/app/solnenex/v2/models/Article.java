/*
 * Parses an article-style XML stream with a SAX reader and files the parsed list into one of
 * several shared DataHandler slots, chosen by the type string. getInstance lazily fetches a single
 * instance from the post factory. parse and getData therefore share DataHandler's static state,
 * not fields of this object.
 */
package app.solnenex.v2.models;

import android.util.Log;

import app.solnenex.v2.data.datahandlers.DataHandler;
import app.solnenex.v2.data.dataparsers.ArticlesXMLParser;
import app.solnenex.v2.factories.FactoryProducer;
import app.solnenex.v2.models.common.AbstractModel;

import com.splunk.mint.Mint;

import java.io.InputStream;
import java.util.List;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class Article extends AbstractModel {

    private static Article _instance;

    /**
     * Synchronized so that concurrent first calls create only one instance. The cast requires the
     * factory to return an Article for PostType.ARTICLE.
     */
    public static synchronized Article getInstance()
    {
        if(_instance==null)
        {
            _instance = (Article) FactoryProducer.getInstance().getPostFactory().getPost(PostType.ARTICLE);
        }
        return _instance;
    }

    @Override
    public void parse(InputStream response, String type) {
        if (response != null) {
            ArticlesXMLParser nparser = new ArticlesXMLParser();
            try {
                // Do XML Parsing
                XMLReader xr = spf.newSAXParser().getXMLReader();
                xr.setContentHandler(nparser);
                xr.parse(new InputSource(response));
            } catch (Exception e) {
                e.printStackTrace();
                Mint.logException(e);
            } finally {
                // This block runs even when parsing throws, so a partial list can be stored. type
                // must be non-null, and a name that matches none of the four constants discards
                // the result.
                if (type.equals(PostType.ARTICLE.toString())) {
                    DataHandler.articleData = nparser.getData();
                } else if (type.equals(PostType.SIGNS.toString())) {
                    DataHandler.signData = nparser.getData();
                } else if (type.equals(PostType.DINAS.toString())) {
                    DataHandler.wineData = nparser.getData();
                } else if (type.equals(PostType.SAVOIR_VIVRE.toString())) {
                    DataHandler.savoirData = nparser.getData();
                }
                Log.i("", "FINISH XML PARSING FOR ARTICLES");
            }
        }
    }

    @Override
    public List<AbstractModel> getData() {
        // Returns the article slot only, even after parse stored SIGNS, DINAS or SAVOIR_VIVRE
        // data.
        return DataHandler.articleData;
    }
}
