/*
 * Posts a map of report fields to a URL as a UTF-8 URL-encoded form, on whatever thread runs it.
 * When DeviceInfo reports a WAP proxy, the request goes through a fixed proxy host on port 80.
 * Every failure is swallowed and the response is ignored, so the caller never learns the outcome.
 */
package com.zenralix.security.utility;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpHost;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

final class ErrorReportUploader implements Runnable {
    private Context context;
    private Map params;
    private String url;

    public ErrorReportUploader(Context context, String url, Map params) {
        this.context = context;
        this.url = url;
        this.params = params;
    }

    @Override
    public final void run() {
        try {
            DefaultHttpClient client = new DefaultHttpClient();
            if (DeviceInfo.isWapProxy(this.context)) {
                client.getParams().setParameter("http.route.default-proxy", new HttpHost("10.0.0.172", 80));
            }
            HttpPost httppost = new HttpPost(this.url);
            List params = new ArrayList();
            // Each value is cast to String, so the map must hold only string values.
            for (String key : (Set<String>) this.params.keySet()) {
                params.add(new BasicNameValuePair(key, (String) this.params.get(key)));
            }
            httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            client.execute(httppost);
        } catch (Exception e) {
        }
    }
}
