/*
 * Binds Joke items to rows of the main list layout, in a display mode fixed at construction: 0
 * shows only the image, 1 shows image and source, and other values hide both. Rows are reused
 * through a MainJokeViewHolder kept in the row's tag. Each bind sets the visibility, then title,
 * image and content, then new click listeners. The behaviour matches JokeAdapter except for the
 * row layout and the image listener: an image whose URL contains "gif" gets no listener, and any
 * other image opens the full-image screen through MainImageClickListener.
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

public class MainJokeAdapter extends BaseAdapter{
    Activity activity;
    List<Joke> jokes;
    /**
     * Read on every bind but set only in the constructor.
     */
    private int mode ;
    public MainJokeAdapter(Activity activity, List<Joke> jokes ,int mode){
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
        final MainJokeViewHolder holder ;
        // A null convertView means nothing can be recycled, so a row is inflated and its six views
        // are looked up once and stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.activity_main_list_item, null);
            holder = new MainJokeViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.jokeImage);
            holder.title = (TextView) convertView.findViewById(R.id.jokeTitle);
            holder.content = (TextView) convertView.findViewById(R.id.jokeContent);
            holder.sourceInfo = (LinearLayout) convertView.findViewById(R.id.fromInfo);
            holder.shareText= (TextView) convertView.findViewById(R.id.shareText);
            holder.source= (TextView) convertView.findViewById(R.id.from);
            convertView.setTag(holder);
        } else {
            holder = (MainJokeViewHolder) convertView.getTag();
        }
        try{
            if(mode == 0)//图片
            {
                holder.sourceInfo.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
                holder.content.setVisibility(View.GONE);}
            else if(mode == 1)//图片加来源
            {
                // Mode 1 is the only branch that makes the source container visible.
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
            // A fresh ImageLoader per bind is handed the joke's image URL and this row's image
            // view.
            ImageLoader imageLoader = new ImageLoader(activity);
            imageLoader.displayImage(jokes.get(position).getImageUrl(), holder.image);
            holder.content.setText(jokes.get(position).getContent());
        }catch (Exception e){}
        // 动图不打开大图
        if(!jokes.get(position).getImageUrl().contains("gif")){
            // Only an image whose URL does not contain "gif" gets the full-image listener. For
            // example, a URL ending in ".gif" gets none, and loses one that a recycled row had.
            holder.image.setOnClickListener(new MainImageClickListener(this, position));}
        else holder.image.setOnClickListener(null);
        // Replaced on every bind so the listener follows the current position rather than one left
        // over from a recycled row.
        holder.shareText.setOnClickListener(new MainShareClickListener(this, position));
        try{
            holder.source.setText(jokes.get(position).getSource());
        }catch (Exception e){}
        return convertView;
    }
}
