/*
 * Static helpers for remote content. downloadFile fetches a response through DataHandler, rewrites
 * its quotes and saves it as a file under the Utilities path; getVimeoVideo maps the first element
 * of a JSON array response onto a VimeoVideo with Gson; getYouTubePhotoThumb builds a thumbnail
 * address from a video code. Failures are printed and surface only as false or null.
 */
package app.solnenex.v2.tools;

import android.content.Context;

import app.solnenex.v2.data.datahandlers.DataHandler;
import app.solnenex.v2.models.VimeoVideo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;

public class Callbacks {
	
    private static GsonBuilder gsb = new GsonBuilder();

    public enum DATA_TYPE
    {
        ALL,
        ARTICLES,
        RECIPES,
        SIGNS,
        WINES,
        SAVOIRVIVRE
    }

    @SuppressWarnings({"deprecation", "unused"})
    public static boolean downloadFile(final Context context, final String url, DATA_TYPE callback, final String filename, final Integer limit){
        // Becomes true only after the response was written and the stream closed without an
        // IOException.
        boolean success = false;
        System.gc();
        try {
            String path = Utilities.getInstance().getPath(context);
            new File(path).mkdirs();
            File outputFile = new File(path, filename);
            // The credential combines a fixed prefix with getDateLogin and is encoded by
            // getEncodedPassB64 before getMainData is called.
            String response = DataHandler.getMainData(url, Utilities.getInstance().getEncodedPassB64("PASSWORD_PREFIX_PLACEHOLDER" + Utilities.getInstance().getDateLogin()));
            DataOutputStream fos = new DataOutputStream(new FileOutputStream(outputFile));
            try {
                // Double quotes become single quotes, so a body {"id":1} is stored as {'id':1};
                // getBytes uses the platform default charset.
                fos.write(response.replace("\"", "'").getBytes());
                fos.flush();
            } finally {
                fos.close();
            }
            success = true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return success;
    }

    public static VimeoVideo getVimeoVideo(String urlCode){
        VimeoVideo vimeoVideo;
        String response = DataHandler.getVimeoVideo(urlCode);
        try {
            Gson gson = gsb.create();
            JSONArray json = new JSONArray(response);
            // Only the first array element is mapped; an empty array throws here and the method
            // returns null.
            vimeoVideo = gson.fromJson(json.get(0).toString(), VimeoVideo.class);
        }catch(Exception e){
            e.printStackTrace();
            Utilities.getInstance().Log("JSON VIMEO error");
            return null;
        }
        return vimeoVideo;
    }

    public static String getYouTubePhotoThumb(String link){
        String thumb;
        try{
            thumb = "http://img.youtube.com/vi/" + link + "/0.jpg";
        }catch(Exception e){
            thumb = "http://blog.example/wp-content/uploads/2012/05/35-Mind-Numbing-YouTube-Facts-Figures-and-Statistics-Infographic.png";
        }
        return thumb;
    }

}
