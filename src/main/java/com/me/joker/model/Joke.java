/*
 * Holds one joke's title, image URL, text content and source, and builds lists of jokes by reading
 * HTML with Jsoup. loadDaily and loadPage each fetch a fixed site page over the network and walk
 * nested class and tag selections, turning each matching element into a new Joke. parseGxItems
 * does the same walk over an element the caller already holds. The fetches block the calling
 * thread. On failure the three differ: loadDaily returns null, loadPage returns an empty list, and
 * parseGxItems returns the jokes read before the exception.
 */
package com.me.joker.model;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Joke {
    private String title;
    /**
     * Starts as null, and loadPage never sets it, so jokes built there keep null here.
     */
    private String imageUrl = null;
    private String content ;
    private String source ;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Walks the entry-item elements inside col-1 inside each list element; each one becomes a Joke
     * with only the image URL and title set.
     */
    public static List<Joke> loadDaily() {
        List<Joke> jokeList = new ArrayList<Joke>();

        try {
            String httpUrl = "http://baozoumanhua.com/all/day";
            Document doc = Jsoup.connect(httpUrl).get();
            Elements contents = doc.getElementsByClass("list");
            for (Element link : contents) {
                Elements blog_articles = link.getElementsByClass("col-1");
                for (Element blog_article : blog_articles) {
                    Elements entry_items = blog_article.getElementsByClass("entry-item");

                    for (Element entry_item : entry_items) {
                        Joke joke = new Joke();
                        Element img = entry_item.select("img").first();
                        // absUrl resolves a relative src against the page address; an entry
                        // without an img gets "", as an img without a src does.
                        joke.setImageUrl(img == null ? "" : img.absUrl("src"));
                        joke.setTitle(entry_item.getElementsByClass("title").text());
                        jokeList.add(joke);
                    }
                }
            }
        } catch (SocketTimeoutException e) {
            jokeList = null;
            e.printStackTrace();
        } catch (IOException e) {
            jokeList = null;
            e.printStackTrace();
        }

        return jokeList;

    }
    /**
     * For each gx-item inside each gx-items element, the title comes from the h3 text, the source
     * from the text of links under from elements, and the image URL from the img-src attribute
     * resolved against the document's base URI.
     */
    public static List<Joke> parseGxItems(Element doc) {
        List<Joke> items = new ArrayList<Joke>();
        // A null element gives null, while an element with no matching items gives an empty list.
        if (doc == null) {
            return null;
        }
           try
           {
               Elements gxItems = doc.getElementsByClass("gx-items");
        for (Element gxItem : gxItems) {
            Elements entry_items = gxItem.getElementsByClass("gx-item");
            for (Element item : entry_items) {
                Joke joke = new Joke();
                joke.setTitle(item.select("h3").text());
                Elements imgWrps = item.getElementsByClass("gx-img-wrp");
                // Each image wrapper overwrites the URL, so when there are several the last one
                // wins; the attribute lookup gives "" when no img carries it.
                for (Element imgWrp : imgWrps) {
                    joke.setImageUrl(imgWrp.select("img").attr("abs:img-src"));
                }
                joke.setSource(item.getElementsByClass("from").select("a").text());
                items.add(joke);
            }
        }}catch (Exception e){}
        return items;
    }
    /**
     * The page number is joined into the URL as is, with no range check; each article under a
     * content element becomes a Joke with its h1 text as title and its article-content text as
     * content.
     */
    public static List<Joke> loadPage(int page) {
        List<Joke> items = new ArrayList<Joke>();
        try {
            String httpUrl = "http://www.laifudao.com/wangwen/youmoxiaohua_" + page + ".htm";
            Document doc = Jsoup.connect(httpUrl).get();
            Elements elements = doc.getElementsByClass("content");
            for (Element element : elements) {
                Elements articles = element.getElementsByTag("article");
                for (Element article : articles) {
                    Joke joke= new Joke();
                    joke.setTitle(article.getElementsByTag("h1").text());
                    joke.setContent(article.getElementsByClass("article-content").text());
                    items.add(joke);
                }
            }
        } catch (IOException e) {
            // Only the fetch can throw here, and it runs before any joke is added, so a failure
            // returns an empty list rather than null.
            e.printStackTrace();
        }
        return items;
    }

}
