package app.solnenex.v2.data.datahandlers;

import app.solnenex.v2.models.InitData;
import app.solnenex.v2.models.common.AbstractModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Holds the loaded posts and fetches from the app server and the video API.
 */
public class DataHandler {

    /**
     * The app server: main.xml is the main feed, CATEGORY/PAGE.xml one page of one category.
     * The system property solnenex.server overrides it.
     */
    public static String serverUrl = System.getProperty("solnenex.server", "http://apps.example/");
    /**
     * The video API, answering video/CODE.json. The system property solnenex.vimeo overrides it.
     */
    public static String vimeoUrl = System.getProperty("solnenex.vimeo", "http://vimeo.com/api/v2/");

    public static InitData initData = InitData.getInstance();

    public static ArrayList<AbstractModel> articleData = new ArrayList<AbstractModel>();
    public static ArrayList<AbstractModel> signData = new ArrayList<AbstractModel>();
    public static ArrayList<AbstractModel> wineData = new ArrayList<AbstractModel>();
    public static ArrayList<AbstractModel> savoirData = new ArrayList<AbstractModel>();
    public static ArrayList<AbstractModel> recipesData = new ArrayList<AbstractModel>();

    /**
     * The body of a GET of url, sending the login pass in the "pass" header.
     */
    public static String getMainData(String url, String pass) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("pass", pass);
        return read(connection);
    }

    /**
     * The video API's JSON answer for the video, or null on any failure.
     */
    public static String getVimeoVideo(String code) {
        try {
            return read((HttpURLConnection) new URL(vimeoUrl + "video/" + code + ".json").openConnection());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String read(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
