/*
 * Shows one guide page. startGuidePage puts an HTML string resource id and a title resource id
 * into the intent. The activity reads both back to set the action bar title, the screen name, the
 * item category and the WebView body. The HTML is wrapped in a fixed stylesheet and loaded with no
 * base URL.
 */
package cz.sysazo.android.iff.activities.guide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.StringRes;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.DataActivityBase;

public class GuidePageActivity extends DataActivityBase {
    /**
     * Both ids must be string resources, and the content string is inserted as raw HTML inside the
     * body element.
     */
    public static void startGuidePage(Activity parent, @StringRes int content, @StringRes int title) {
        Intent i = new Intent(parent, GuidePageActivity.class);
        i.putExtra(EXTRA_CONTENT, content);
        i.putExtra(EXTRA_TITLE, title);
        parent.startActivity(i);
        parent.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    private final static String EXTRA_CONTENT = "EXTRA_CONTENT";

    private final static String EXTRA_TITLE = "EXTRA_TITLE";

    @Override
    protected String getScreenName() {
        // The -1 default is not a valid resource id, so getString throws if the activity was
        // started without EXTRA_TITLE.
        return getString(getIntent().getIntExtra(EXTRA_TITLE, -1));
    }

    @Override
    protected String getItemCategory() {
        return getString(getIntent().getIntExtra(EXTRA_TITLE, -1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setTitle(getString(getIntent().getIntExtra(EXTRA_TITLE, -1)));
    }

    @Override
    protected boolean initContent(Bundle savedInstanceState) {
        View content = inflateContent(R.layout.activity_guidepage);

        final String html = getString(getIntent().getIntExtra(EXTRA_CONTENT, -1));
        final WebView webview = (WebView)content.findViewById(R.id.webview);
        // Made transparent so that the activity background shows behind the page.
        webview.setBackgroundColor(Color.TRANSPARENT);
        String htmlContent = "<html><head><style type=\"text/css\" rel=\"stylesheet\">" +
                "body { word-wrap:break-word; color: black; font-size: 16px }" +
                "h1 { font-size: 22px; text-align: center; }" +
                "h2 { font-size: 19px; }" +
                "a { color: #ed6939; }" +
                "</style></head><body>" + html + "</body></html>";
	// A null base URL loads the page as about:blank, so relative links and resources in the HTML
	// have nothing to resolve against.
	webview.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);

        return true;
    }
}
