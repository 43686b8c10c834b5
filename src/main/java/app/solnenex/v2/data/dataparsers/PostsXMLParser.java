/*
 * SAX state machine with three pieces of state: the current section type, the post being built,
 * and a text buffer. startElement clears the buffer, switches the type on a section name and
 * starts a post on "post". characters accumulates text. endElement copies the trimmed text into
 * the matching field and hands a finished post to add.
 */
package app.solnenex.v2.data.dataparsers;

import app.solnenex.v2.factories.FactoryProducer;
import app.solnenex.v2.models.PostType;
import app.solnenex.v2.models.common.AbstractModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for the feed's posts: each post element lies inside an element named after its
 * PostType, and its child elements hold the post's fields (see the README).
 */
public abstract class PostsXMLParser extends DefaultHandler {

    private PostType type;
    private AbstractModel post;
    private final StringBuilder text = new StringBuilder();

    protected PostsXMLParser(PostType type) {
        this.type = type;
    }

    /**
     * Takes each post once it has been read whole.
     */
    protected abstract void add(AbstractModel post);

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Cleared on every start tag, so a field holds only the text after its own last child tag.
        // For example "<title>Soup</title>" yields "Soup".
        text.setLength(0);
        for (PostType postType : PostType.values()) {
            if (postType.name().equals(qName)) {
                type = postType;
            }
        }
        if ("post".equals(qName)) {
            // The post gets whatever type is current at this moment: the last section element
            // opened, or the constructor's type.
            post = FactoryProducer.getInstance().getPostFactory().getPost(type);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // End tags outside a post, section ends included, change nothing.
        if (post == null) {
            return;
        }
        // Trimming removes the whitespace and newlines that indentation adds around a value.
        String value = text.toString().trim();
        if ("post".equals(qName)) {
            add(post);
            // Resetting to null makes fields after this post's end tag be ignored until the next
            // post starts.
            post = null;
        } else if ("id".equals(qName)) {
            // Long.valueOf throws NumberFormatException for an empty or non-numeric id, which ends
            // the parse.
            post.setId(Long.valueOf(value));
        } else if ("catId".equals(qName)) {
            post.setCatId(Long.valueOf(value));
        } else if ("title".equals(qName)) {
            post.setTitle(value);
        } else if ("body".equals(qName)) {
            post.setBody(value);
        } else if ("descr".equals(qName)) {
            post.setDescr(value);
        } else if ("img".equals(qName)) {
            post.setImg(value);
        } else if ("shareUrl".equals(qName)) {
            post.setShareUrl(value);
        } else if ("embed".equals(qName)) {
            post.setEmbed(value);
        } else if ("ingredients".equals(qName)) {
            post.setIngredients(value);
        }
    }
}
