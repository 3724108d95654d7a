/*
 * Binds a list of Joke items to rows of one layout, shown in a display mode fixed at construction:
 * 0 shows only the image, 1 shows the image and its source line, and any other value hides both
 * image and source. getView reuses rows through a JokeViewHolder kept in the row's tag, fills
 * title, image and content, and attaches fresh image and share listeners. Those listeners look the
 * joke up by position when clicked.
 */
package com.me.joker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.me.joker.R;
import com.me.joker.image.loader.ImageLoader;
import com.me.joker.model.Joke;

import java.util.List;

public class JokeAdapter extends BaseAdapter{
    Activity activity;
    List<Joke> jokes;
    /**
     * Set only in the constructor; there is no setter, so switching layouts takes a new adapter.
     */
    private int mode ;
    public JokeAdapter(Activity activity, List<Joke> jokes ,int mode){
        this.activity = activity;
        this.jokes = jokes;
        this.mode = mode;
    }

    public int getCount() {
        return jokes.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final JokeViewHolder holder ;
        // With no recycled row, inflate one and find its six child views once; otherwise reuse the
        // holder stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_item, null);
            holder = new JokeViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.jokeImage);
            holder.title = (TextView) convertView.findViewById(R.id.jokeTitle);
            holder.content = (TextView) convertView.findViewById(R.id.jokeContent);
            holder.sourceInfo = (LinearLayout) convertView.findViewById(R.id.fromInfo);
            holder.shareText= (TextView) convertView.findViewById(R.id.shareText);
            holder.source= (TextView) convertView.findViewById(R.id.from);
            convertView.setTag(holder);
        } else {
            holder = (JokeViewHolder) convertView.getTag();
        }
        try{
            if(mode == 0)//图片
            {
                holder.sourceInfo.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
                holder.content.setVisibility(View.GONE);}
            else if(mode == 1)//图片加来源
            {
                holder.sourceInfo.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.VISIBLE);
                holder.content.setVisibility(View.GONE);
            }else//文本
            {
                holder.sourceInfo.setVisibility(View.GONE);
                holder.image.setVisibility(View.GONE);
            }
        }catch (Exception e){}
        try{
            holder.title.setText(jokes.get(position).getTitle());
            // A new ImageLoader is made for each bound row and is given the joke's image URL and
            // this row's image view.
            ImageLoader imageLoader = new ImageLoader(activity);
            imageLoader.displayImage(jokes.get(position).getImageUrl(), holder.image);
            holder.content.setText(jokes.get(position).getContent());
        }catch (Exception e){}
        // Both listeners are replaced on every bind, so a recycled row never keeps the position of
        // the joke it showed before.
        holder.image.setOnClickListener(new ImageClickListener(this, position));
        holder.shareText.setOnClickListener(new ShareClickListener(this, position));
        try{
        // The source text is set in every mode, even when its container is hidden.
        holder.source.setText(jokes.get(position).getSource());
        }catch (Exception e){}
        return convertView;
    }
}
