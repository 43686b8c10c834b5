/*
 * Backs a list view with a list of AbstractModel items, each row showing a fetched image and a
 * title in a semibold font. getView inflates a row only when no recycled view is offered, and
 * keeps its two child views in a ViewHolder stored in the row's tag, so later binds skip
 * findViewById. addMoreData appends into the same list the adapter holds, so the list given to the
 * constructor is shared with the caller.
 */
package app.solnenex.v2.app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.solnenex.v2.models.common.AbstractModel;

import com.selnozo.shutterbug.FetchableImageView;

import gr.solnenex.R;

import java.util.ArrayList;
import java.util.List;

public class PostsAdapterList extends BaseAdapter {

    private ArrayList<AbstractModel> list;
    private Context context;
    private Typeface _typeface;

    public PostsAdapterList(Context context, ArrayList<AbstractModel> list) {
        this.list = list;
        this.context = context;
        // The font is loaded from the asset once per adapter, and every row reuses it instead of
        // loading it on each bind.
        _typeface = Typeface.createFromAsset(context.getAssets(),"fonts/OpenSans-Semibold.ttf");
    }

    public List<AbstractModel> getList() {
        return list;
    }

    public void setList(ArrayList<AbstractModel> list) {
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public int getCount() {
        return list.size();
    }

    public AbstractModel getItem(int position) {
        return list.get(position);
    }

    /**
     * Row ids come from the model's own id, not from the position.
     */
    public long getItemId(int position) {
        return list.get(position).getId();
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.itemarticle, parent, false);
            holder.image = (FetchableImageView) convertView.findViewById(R.id.article_item_imgtitle);
            holder.title = (TextView) convertView.findViewById(R.id.article_item_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final AbstractModel item = list.get(position);
        holder.image.setImage(item.getImg());
        holder.title.setTypeface(_typeface);
        holder.title.setText(item.getTitle());
        return convertView;
    }

    /**
     * A null argument is ignored. The items are appended to the held list itself, and nothing here
     * calls notifyDataSetChanged, so the view changes only when the adapter is notified elsewhere.
     */
    public void addMoreData(ArrayList<AbstractModel> moreItems){
        if(moreItems==null) {
            return;
        } else{
            list.addAll(moreItems);
        }
    }

    static class ViewHolder {
        FetchableImageView image;
        TextView title;

    }

}
