/*
 * Declares parsing of an input stream into a list of post models.
 */
package app.solnenex.v2.models.interfaces;

import app.solnenex.v2.models.common.AbstractModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

public interface Post {

    /**
     * Interface fields are implicitly static and final, so every implementer shares this one list
     * and this one factory.
     */
    public List<AbstractModel> xmlData = new ArrayList<AbstractModel>();
    public static SAXParserFactory spf = SAXParserFactory.newInstance();

    public List<AbstractModel> getData();
    public void parse(InputStream is, String path);

}
