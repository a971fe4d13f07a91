/*
 * Downloads the site's RSS feed and combines its items with Instagram and Twitter posts into one
 * object. fetch runs three fetches in sequence. The RSS feed is parsed first with RssFeedHandler,
 * then InstagramFeed.fetch and TwitterFeed.fetch are called, and an exception from either
 * propagates, so the articles already parsed are dropped. I/O, parser-configuration and SAX errors
 * from the RSS step are all wrapped in ResponseException, so callers handle one type.
 */
package cz.sysazo.android.iff.data;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

import cz.sysazo.android.iff.data.parser.ResponseException;

public class FloorballFeed extends PlayoffBase {
    private MatchEntry[] articles;
    private TwitterPost[] tweets;
    private InstagramPost[] instagramPosts;

    public static final FloorballFeed fetch() throws ResponseException {
        RssFeedHandler rssHandler;
        try {
            // The base address comes from the iff.server system property when it is set, otherwise
            // the public site; "/feed/" is appended directly, so a property value ending in a
            // slash yields a double slash.
            URL url = new URL( System.getProperty("iff.server", "https://floorball.sport") + "/feed/" );
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();

            SAXParserFactory factory = SAXParserFactory.newInstance();
            // RssFeedHandler matches on localName, which only a namespace-aware parser fills
            factory.setNamespaceAware( true );
            // the feed is remote content, so external entities are not resolved
            factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
            factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
            SAXParser parser = factory.newSAXParser();

            rssHandler = new RssFeedHandler();
            InputStream in = urlConnection.getInputStream();
            try {
                parser.parse( in, rssHandler );
            } finally {
                // Closing in finally releases the stream even when parse throws a SAXException
                // partway through the document.
                in.close();
            }
        } catch (IOException e) {
            throw new ResponseException( e );
        } catch (ParserConfigurationException e) {
            throw new ResponseException( e );
        } catch (SAXException e) {
            throw new ResponseException( e );
        }

        // Reached only after the RSS parse succeeded; the two social feeds are fetched one after
        // another on the calling thread, so the total wait is the sum of all three requests.
        InstagramFeed instagramFeed = InstagramFeed.fetch();
        TwitterFeed tfeed = TwitterFeed.fetch();

        FloorballFeed r = new FloorballFeed();
        r.articles = rssHandler.getItems();
        r.tweets = tfeed.getPosts();
        r.instagramPosts = instagramFeed.getPosts();
        return r;
    }

    private FloorballFeed() {
        // Passes false to PlayoffBase, where MatchDetail and MatchList pass the reader's
        // getFromCache value; fetch does not go through ResponseReader at all.
        super( false );
    }

    public InstagramPost[] getInstagramPosts() { return instagramPosts; }
    public MatchEntry[] getArticles() { return articles; }
    public TwitterPost[] getTweets() { return tweets; }
}
