/*
 * Plain mutable holder for one video's metadata: title, links, sizes, counters, thumbnails and
 * uploader details. Each field starts null. Each is read and written only through its getter and
 * setter pair, with no checking or conversion, so callers must handle null for anything not yet
 * set.
 */
package app.solnenex.v2.models;

public class VimeoVideo {

    private String description;
    /**
     * Numeric fields use Number, so any boxed numeric type can be stored. Readers pick a
     * conversion such as intValue or longValue, which truncates a fractional value.
     */
    private Number duration;
    /**
     * Kept as the raw string given to the setter; no set of allowed values is enforced.
     */
    private String embed_privacy;
    private Number height;
    private Number id;
    private String mobile_url;
    /**
     * The three stats_ counters are separate values stored as given; nothing keeps them consistent
     * with each other.
     */
    private Number stats_number_of_comments;
    private Number stats_number_of_likes;
    private Number stats_number_of_plays;
    /**
     * All tags share one string. No splitting is done here, so any separator format is the
     * caller's concern.
     */
    private String tags;
    /**
     * The three thumbnail sizes are stored separately, and any of them may be null while the
     * others are set.
     */
    private String thumbnail_large;
    private String thumbnail_medium;
    private String thumbnail_small;
    private String title;
    /**
     * The upload date stays a string; no parsing or time zone handling happens in this class.
     */
    private String upload_date;
    private String url;
    /**
     * Separate from id; the two are set and read independently.
     */
    private Number user_id;
    private String user_name;
    /**
     * Four portrait sizes, each held as its own string, like the thumbnails.
     */
    private String user_portrait_huge;
    private String user_portrait_large;
    private String user_portrait_medium;
    private String user_portrait_small;
    private String user_url;
    private Number width;

    /**
     * Getters return the stored reference and setters replace it, without copying.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Number getDuration() {
        return duration;
    }

    public void setDuration(Number duration) {
        this.duration = duration;
    }

    public String getEmbed_privacy() {
        return embed_privacy;
    }

    public void setEmbed_privacy(String embed_privacy) {
        this.embed_privacy = embed_privacy;
    }

    public Number getHeight() {
        return height;
    }

    public void setHeight(Number height) {
        this.height = height;
    }

    /**
     * Comparing ids held in different Number subclasses with equals fails: for example, Integer 5
     * against Long 5 gives false. Convert with longValue first.
     */
    public Number getId() {
        return id;
    }

    public void setId(Number id) {
        this.id = id;
    }

    public String getMobile_url() {
        return mobile_url;
    }

    public void setMobile_url(String mobile_url) {
        this.mobile_url = mobile_url;
    }

    public Number getStats_number_of_comments() {
        return stats_number_of_comments;
    }

    public void setStats_number_of_comments(Number stats_number_of_comments) {
        this.stats_number_of_comments = stats_number_of_comments;
    }

    public Number getStats_number_of_likes() {
        return stats_number_of_likes;
    }

    public void setStats_number_of_likes(Number stats_number_of_likes) {
        this.stats_number_of_likes = stats_number_of_likes;
    }

    public Number getStats_number_of_plays() {
        return stats_number_of_plays;
    }

    public void setStats_number_of_plays(Number stats_number_of_plays) {
        this.stats_number_of_plays = stats_number_of_plays;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getThumbnail_large() {
        return thumbnail_large;
    }

    public void setThumbnail_large(String thumbnail_large) {
        this.thumbnail_large = thumbnail_large;
    }

    public String getThumbnail_medium() {
        return thumbnail_medium;
    }

    public void setThumbnail_medium(String thumbnail_medium) {
        this.thumbnail_medium = thumbnail_medium;
    }

    public String getThumbnail_small() {
        return thumbnail_small;
    }

    public void setThumbnail_small(String thumbnail_small) {
        this.thumbnail_small = thumbnail_small;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpload_date() {
        return upload_date;
    }

    public void setUpload_date(String upload_date) {
        this.upload_date = upload_date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Number getUser_id() {
        return user_id;
    }

    public void setUser_id(Number user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_portrait_huge() {
        return user_portrait_huge;
    }

    public void setUser_portrait_huge(String user_portrait_huge) {
        this.user_portrait_huge = user_portrait_huge;
    }

    public String getUser_portrait_large() {
        return user_portrait_large;
    }

    public void setUser_portrait_large(String user_portrait_large) {
        this.user_portrait_large = user_portrait_large;
    }

    public String getUser_portrait_medium() {
        return user_portrait_medium;
    }

    public void setUser_portrait_medium(String user_portrait_medium) {
        this.user_portrait_medium = user_portrait_medium;
    }

    public String getUser_portrait_small() {
        return user_portrait_small;
    }

    public void setUser_portrait_small(String user_portrait_small) {
        this.user_portrait_small = user_portrait_small;
    }

    public String getUser_url() {
        return user_url;
    }

    public void setUser_url(String user_url) {
        this.user_url = user_url;
    }

    public Number getWidth() {
        return width;
    }

    /**
     * Width and height are independent; nothing here derives one from the other or computes an
     * aspect ratio.
     */
    public void setWidth(Number width) {
        this.width = width;
    }
}
