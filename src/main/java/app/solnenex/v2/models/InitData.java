/*
 * Holds five lists of models and a SAX parser factory, and loads the main XML file from the app's
 * data path into DataHandler.initData. getInstance lazily creates one shared instance with empty
 * lists. Both constructors are public, so other instances can also exist. loadData does not touch
 * the five lists; its parse result goes only to DataHandler.
 */
package app.solnenex.v2.models;

import android.content.Context;

import app.solnenex.v2.data.datahandlers.DataHandler;
import app.solnenex.v2.data.dataparsers.MainXMLParser;
import app.solnenex.v2.models.common.AbstractModel;
import app.solnenex.v2.tools.Utilities;

import com.splunk.mint.Mint;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class InitData {

    /**
     * The accessors below return and replace these lists directly, with no copying.
     */
    private ArrayList<AbstractModel> articles;
    private ArrayList<AbstractModel> recipes;
    private ArrayList<AbstractModel> signs;
    private ArrayList<AbstractModel> wine;
    private ArrayList<AbstractModel> savoirList;

    private SAXParserFactory spf;

    private static InitData _instance;


    /**
     * Synchronized lazy creation; the instance built here uses the no-argument constructor.
     */
    public static synchronized InitData getInstance()
    {
        if(_instance==null)
        {
            _instance = new InitData();
        }
        return _instance;
    }

    /**
     * Keeps the caller's list references, so later changes made through either side are seen by
     * both.
     */
    public InitData(ArrayList<AbstractModel> articles, ArrayList<AbstractModel> recipes, ArrayList<AbstractModel> signs, ArrayList<AbstractModel> wine, ArrayList<AbstractModel> savoirList)
    {
        this.articles = articles;
        this.recipes = recipes;
        this.signs = signs;
        this.wine = wine;
        this.savoirList = savoirList;
        this.spf = SAXParserFactory.newInstance();
    }

    public InitData()
    {
        // A capacity of 5 is only an initial size; the lists start empty and grow as needed.
        this.articles = new ArrayList<AbstractModel>(5);
        this.recipes = new ArrayList<AbstractModel>(5);
        this.signs = new ArrayList<AbstractModel>(5);
        this.wine = new ArrayList<AbstractModel>(5);
        this.savoirList = new ArrayList<AbstractModel>(5);
        spf = SAXParserFactory.newInstance();
    }

    public ArrayList<AbstractModel> getArticles() {
        return articles;
    }

    public void setArticles(ArrayList<AbstractModel> articles) {
        this.articles = articles;
    }

    public ArrayList<AbstractModel> getRecipes() {
        return recipes;
    }

    public void setRecipes(ArrayList<AbstractModel> recipes) {
        this.recipes = recipes;
    }

    public ArrayList<AbstractModel> getSigns() {
        return signs;
    }

    public void setSigns(ArrayList<AbstractModel> signs) {
        this.signs = signs;
    }

    public ArrayList<AbstractModel> getWine() {
        return wine;
    }

    public void setWine(ArrayList<AbstractModel> wine) {
        this.wine = wine;
    }

    public ArrayList<AbstractModel> getSavoirVivre() {
        return savoirList;
    }

    public void setSavoirVivre(ArrayList<AbstractModel> savoirList) {
        this.savoirList = savoirList;
    }

    public boolean loadData(Context ctx){
        MainXMLParser nparser = new MainXMLParser();
        InputStream inputStream = null;
        try {
            // The file name is appended directly, so getPath must return a path that ends in a
            // separator.
            inputStream = new FileInputStream(Utilities.getInstance().getPath(ctx)+"main.xml");
            if(inputStream != null) {
                XMLReader xr = spf.newSAXParser().getXMLReader();
                xr.setContentHandler(nparser);
                xr.parse(new InputSource(inputStream));
            }
            // Reached only when the whole file parsed without an exception.
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Mint.logException(e);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
            Mint.logException(e);
        } catch (SAXException e) {
            e.printStackTrace();
            Mint.logException(e);
        } catch (IOException e) {
            e.printStackTrace();
            Mint.logException(e);
        } finally {
            // Runs on success and failure alike, so initData may hold a partial or empty result
            // after a false return. The stream is closed here whichever path was taken.
            DataHandler.initData = nparser.getData();
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // A close failure is only printed, not reported to Mint, and does not change
                    // the return value.
                    e.printStackTrace();
                }
            }
        }
        // Returns false when loading failed.
        return false;
    }
}
