/*
 * Collects up to 20 RSS items as MatchEntry objects while a SAX parser streams the feed.
 * startDocument must run first, because it creates the item list and the text buffer that the
 * other callbacks use. startElement clears the buffer and opens an item, characters appends text,
 * and endElement copies the buffered text into the open item's title, link or date, or stores the
 * item when it closes. Only the item list is serialized.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RssFeedHandler extends DefaultHandler implements Serializable {
    /**
     * Matches RFC 822 style pubDate values such as "Tue, 10 Jun 2003 04:00:00 GMT"; it is static,
     * so every handler shares it.
     */
    public static final DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
    private transient MatchEntry currentItem;
    private List<MatchEntry> items;
    private transient StringBuilder textBuffer;

    public MatchEntry[] getItems() {
        // Copies into a new array, so later changes to that array do not affect the list.
        return items.toArray(new MatchEntry[items.size()]);
    }

    @Override
    public void characters(char[] buffer, int start, int length) throws SAXException {
        super.characters(buffer, start, length);
        // SAX may deliver one text node in several chunks, so they are appended rather than
        // assigned.
        textBuffer.append(buffer, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String name) throws SAXException {
        super.endElement(uri, localName, name);
        // Elements outside an open item, including channel-level title and link, are ignored.
        if (currentItem != null) {
            if (localName.equalsIgnoreCase("title")) {
                currentItem.title = textBuffer.toString();
            } else if (localName.equalsIgnoreCase("link")) {
                currentItem.link = textBuffer.toString();
            } else if (localName.equalsIgnoreCase("pubDate")) {
                // An unparseable pubDate leaves date unset, and the item is still kept.
                try {
                    currentItem.date = new AppDate(dateFormat.parse(textBuffer.toString()));
                } catch (ParseException e) {
                }
            } else if (localName.equalsIgnoreCase("item")) {
                // Only closed items are stored, so a half-read trailing item is never returned.
                items.add(currentItem);
                currentItem = null;
            }
        }
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        // Starting each document with a fresh list means the handler can be reused without mixing
        // feeds.
        items = new ArrayList<>();
        textBuffer = new StringBuilder();
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attrs) throws SAXException {
        super.startElement(uri, localName, name, attrs);
        // Once 20 items are stored, no new item is opened, so later items and their children are
        // skipped.
        if (localName.equalsIgnoreCase("item") && items.size() < 20) {
            currentItem = new MatchEntry();
        }
        // Clears the buffer at every start tag so each end tag sees only the text since its
        // nearest start tag.
        textBuffer.setLength(0);
    }
}
