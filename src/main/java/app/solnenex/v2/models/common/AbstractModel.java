/*
 * Holds the shared fields of a post as plain, mutable properties: ids, text parts, media
 * references, ingredients and a PostType. It supplies the property half of BaseModel, while the
 * parsing half required by Post (getData and parse) is left to concrete subclasses. Each getter
 * returns exactly what its setter last stored.
 */
package app.solnenex.v2.models.common;

import app.solnenex.v2.models.PostType;
import app.solnenex.v2.models.interfaces.Post;

import java.io.Serializable;

/**
 * Abstract because Post's getData and parse have no body here, so each subclass must provide them.
 */
public abstract class AbstractModel implements BaseModel, Serializable, Post {

    /**
     * Every field starts as null and stays so until its setter runs; no setter checks or copies
     * its argument.
     */
    private Long id;
    private Long catId;
    private String title;
    private String body;
    private String descr;
    private String img;
    private String shareUrl;
    private String embed;
    private String ingredients;
    private PostType type;

    public String getIngredients() {
        return this.ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public Long getId() {
        return id;
    }

    public Long getCatId() {
        return catId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getDescr() {
        return descr;
    }

    public String getImg() {
        return img;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getEmbed() {
        return embed;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCatId(Long catId) {
        this.catId = catId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setEmbed(String embed) {
        this.embed = embed;
    }

    @Override
    public PostType getType() {
        return type;
    }

    @Override
    public void setType(PostType type) {
        this.type = type;
    }

}
