/*
 * Building an HttpImage starts an asynchronous GET through libGDX's Gdx.net and returns
 * immediately; the listener later hands the response body to HttpImageNew.createImage for the
 * given Image.
 */
package com.telririo.svip.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpRequest;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;
import com.telririo.svip.base.HttpImageNew;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

// tải ảnh từ url rồi gắn vào image (trên luồng render); lỗi thì giữ ảnh mặc định
public class HttpImage {

	public HttpImage(final Image image, String url) {
		HttpRequest httpRequest = new HttpRequest("GET");
		httpRequest.setUrl(url);
		Gdx.net.sendHttpRequest(httpRequest, new HttpResponseListener() {
			@Override
			public void handleHttpResponse(HttpResponse httpResponse) {
				// Only status codes 200 to 299 count as success; a 404, for example, is dropped
				// without any logging.
				if (httpResponse.getStatus().getStatusCode() >= 200
						&& httpResponse.getStatus().getStatusCode() < 300) {
					HttpImageNew.createImage(image, httpResponse.getResult());
				}
			}

			@Override
			public void failed(Throwable t) {
				// Failures are only logged, and nothing is retried.
				t.printStackTrace();
			}

			@Override
			public void cancelled() {
			}
		});
	}
}
