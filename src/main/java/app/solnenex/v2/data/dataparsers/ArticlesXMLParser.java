package app.solnenex.v2.data.dataparsers;

import app.solnenex.v2.models.PostType;
import app.solnenex.v2.models.common.AbstractModel;

import java.util.ArrayList;

/**
 * Reads one page of posts. A post outside any PostType element is an ARTICLE.
 */
public class ArticlesXMLParser extends PostsXMLParser {

    private final ArrayList<AbstractModel> data = new ArrayList<AbstractModel>();

    public ArticlesXMLParser() {
        this(PostType.ARTICLE);
    }

    protected ArticlesXMLParser(PostType type) {
        super(type);
    }

    @Override
    protected void add(AbstractModel post) {
        data.add(post);
    }

    public ArrayList<AbstractModel> getData() {
        return data;
    }
}
