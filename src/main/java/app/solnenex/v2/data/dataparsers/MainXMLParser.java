/*
 * Collects every post of the main feed into its own InitData. Because the parser starts with
 * ARTICLE as its type, posts that come before any section element count as articles.
 */
package app.solnenex.v2.data.dataparsers;

import app.solnenex.v2.models.InitData;
import app.solnenex.v2.models.PostType;
import app.solnenex.v2.models.common.AbstractModel;

/**
 * Reads the main feed: one section per PostType, each into its list of an InitData.
 */
public class MainXMLParser extends PostsXMLParser {

    private final InitData data = new InitData();

    public MainXMLParser() {
        super(PostType.ARTICLE);
    }

    @Override
    protected void add(AbstractModel post) {
        // Routes each post by the type the factory gave it, which is the enclosing section's type.
        // ARTICLE and any unlisted type land in the articles list.
        switch (post.getType()) {
            case RECIPE: data.getRecipes().add(post); break;
            case SIGNS: data.getSigns().add(post); break;
            case DINAS: data.getWine().add(post); break;
            case SAVOIR_VIVRE: data.getSavoirVivre().add(post); break;
            default: data.getArticles().add(post);
        }
    }

    public InitData getData() {
        return data;
    }
}
