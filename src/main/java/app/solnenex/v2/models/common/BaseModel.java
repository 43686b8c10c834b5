/*
 * Declares the getter and setter pairs a post model exposes, one per property, which AbstractModel
 * implements with plain fields.
 */
package app.solnenex.v2.models.common;

import app.solnenex.v2.models.PostType;

public interface BaseModel 
{
	
	public String getIngredients();
	public void setIngredients(String ingredients);
	public Long getId();
	public Long getCatId();
	public String getTitle();
	public String getBody();
	public String getDescr();
	public String getImg();
	public String getShareUrl();
	public String getEmbed();
	public void setId(Long id);
	public void setCatId(Long catId);
	public void setTitle(String title);
	/**
	 * The parameter name differs from AbstractModel's descr; Java ignores parameter names when
	 * matching an implementation.
	 */
	public void setDescr(String description);
	public void setBody(String body);
	public void setImg(String img);
	public void setShareUrl(String shareUrl);
	public void setEmbed(String embed);
    public PostType getType();
    public void setType(PostType type);
}
