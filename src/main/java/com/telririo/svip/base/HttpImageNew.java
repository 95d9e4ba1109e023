/*
 * Shows remote or cached pictures in scene2d Image actors. The three request methods first look
 * for a cached file under a derived svip/ path, checking external storage and then local storage.
 * On a hit they post a runnable that builds a linear-filtered Texture on the render thread. On a
 * miss they send an HTTP GET, write a 2xx body to external storage when it is available or else to
 * local storage, then post the same texture load. linkImage and linkImageGift turn URLs into those
 * cache paths, so lookup and download agree on one file.
 */
package com.telririo.svip.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpRequest;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HttpImageNew {
	/**
	 * These hold the target and owner of the latest requestAvata call. Its posted runnables read
	 * these fields when they run, not the arguments, so a second call on the same instance before
	 * the first finishes redirects the pending result.
	 */
	private Image image;
	private ABSUser player;
	
	/**
	 * Treats url as a path in external storage, not a web address, and does nothing when no file
	 * exists there. The texture is built in a posted runnable because only the render thread owns
	 * the GL context. The catch only covers posting, since the runnable runs later.
	 */
	public static void loadImage(String url, final Image image){
		String path=url;
		FileHandle file=Gdx.files.external(path);
		if(file.exists()==true){
		final FileHandle f = file;
			if(file.exists()){
				try {
					Gdx.app.postRunnable(new Runnable() {
						public void run() {
							Texture texture=new Texture(f);
							texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
							image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
						}
					});					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			}
	}
	public static void createImage(final Image image, byte[] data) {

		try {
			// The bytes are decoded into a Pixmap on the calling thread, so a bad image throws
			// here and is caught below; only the GPU upload is posted.
			final Pixmap pixmap = new Pixmap(data, 0, data.length);
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					image.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(pixmap))));
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void requestUserpicFaceBook(String id, final Image image) {
		// Example: id 12345 gives svip/avatar/facebook12345.jpg, the same path linkImage derives
		// from the picture URL built below for that id, so both methods share one cache entry.
		final String path="svip/avatar/facebook"+id+".jpg";
		FileHandle file =Gdx.files.external(path);
		// Falling back to local storage matches where downloads go when external storage is
		// unavailable.
		if(file.exists()==false)
			file =Gdx.files.local(path);
		final FileHandle f = file;
		if(file.exists()){
			try {
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						Texture texture=new Texture(f);
						texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
						image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
					}
				});					
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			HttpRequest httpRequest = new HttpRequest("GET");
			httpRequest.setUrl("https://graph.facebook.com/"+id+"/picture?type=large");
			Gdx.net.sendHttpRequest(httpRequest, new HttpResponseListener() {
				@Override
				public void handleHttpResponse(HttpResponse httpResponse) {
					// Only 2xx responses are saved; other statuses, failures and cancellations
					// leave the image unchanged and write no file.
					if (httpResponse.getStatus().getStatusCode() >= 200
							&& httpResponse.getStatus().getStatusCode() < 300) {
						InputStream is = httpResponse.getResultAsStream();
						try {
							FileHandle file;
							// The listener runs off the render thread, so file I/O happens here
							// and only the texture load is posted.
							if (Gdx.files.isExternalStorageAvailable()) {
								file = Gdx.files.external(path);
							} else
								file = Gdx.files.local(path);
							// write(false) truncates any existing file rather than appending to
							// it.
							BufferedOutputStream bos = new BufferedOutputStream(file.write(false));
							BufferedInputStream bis = new BufferedInputStream(is);
							int len;
							byte[] buffer = new byte[16 * 1024];
							while ((len = bis.read(buffer)) > 0) {
								bos.write(buffer, 0, len);
							}
							bos.flush();
							bos.close();
							bis.close();
							final FileHandle handle = file;
							Gdx.app.postRunnable(new Runnable() {
								public void run() {
									if (handle.exists()) {
										try {
											Texture texture = new Texture(handle);
											texture.setFilter(TextureFilter.Linear,
													TextureFilter.Linear);
											image.setDrawable(new TextureRegionDrawable(
													new TextureRegion(texture)));
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							if (is != null) {
								try {
									is.close();
								} catch (IOException ex) {}
							}
						}
					}
				}
				
				@Override
				public void failed(Throwable t) {
					t.printStackTrace();
				}
				@Override
				public void cancelled() {
				}
			});
		}
	}
	
	/**
	 * Resets player.isUpdate_Avatar before anything is posted. The first runnable to run
	 * afterwards sets the drawable and flips the flag to true, and later ones for the same player
	 * are ignored until the next call.
	 */
	public void requestAvata(ABSUser player, final String url, final Image image, final String idGoogle){
		this.image=image;
		this.player=player;
		// This path and the later paths both come from linkImage with the same arguments, so the
		// cache lookup and the download target are the same file.
		final String path = linkImage(url,idGoogle);
		if(this.player!=null)this.player.isUpdate_Avatar=false;
		FileHandle file =Gdx.files.external(path);
		if(file.exists()==false)
			file =Gdx.files.local(path);
		final FileHandle f = file;
		if(file.exists()){
			try {
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						try {
						Texture texture=new Texture(f);
						texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
						if(HttpImageNew.this.player!=null){
							if(HttpImageNew.this.player.isUpdate_Avatar==false){
								HttpImageNew.this.image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
								HttpImageNew.this.player.isUpdate_Avatar=true;
							}							
						}else{
							HttpImageNew.this.image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
						}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});					
			} catch (Exception e) {
				// Reached only if posting fails; the global BaseInfo flag is set true here, as the
				// download path does after a response.
				BaseInfo.gI().isUpdate_Avatar=true;
				e.printStackTrace();
			}
		}else{
			HttpRequest httpRequest = new HttpRequest("GET");
			httpRequest.setUrl(url);
			Gdx.net.sendHttpRequest(httpRequest, new HttpResponseListener() {
				@Override
				public void handleHttpResponse(HttpResponse httpResponse) {
					if (httpResponse.getStatus().getStatusCode() >= 200
							&& httpResponse.getStatus().getStatusCode() < 300) {
						InputStream is = httpResponse.getResultAsStream();
						try {
							String paths = linkImage(url,idGoogle);
							FileHandle file;
							if (Gdx.files.isExternalStorageAvailable()) {
								file = Gdx.files.external(paths);
							} else
								file = Gdx.files.local(paths);
							save(is, file);
							final FileHandle handle = file;
							Gdx.app.postRunnable(new Runnable() {
								public void run() {
									if (handle.exists()) {
										try {
											Texture texture = new Texture(handle);
											texture.setFilter(TextureFilter.Linear,
													TextureFilter.Linear);
											// With a player, the drawable is set only while its
											// flag is still false; without one, the image is
											// always replaced.
											if(HttpImageNew.this.player!=null){
												if(HttpImageNew.this.player.isUpdate_Avatar==false){
													HttpImageNew.this.image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
													HttpImageNew.this.player.isUpdate_Avatar=true;
												}													
											}else{
												HttpImageNew.this.image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
												
											}
											
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							if (is != null) {
								try {
									is.close();
								} catch (IOException ex) {}
							}
							// Set after every 2xx response, whether saving succeeded or not;
							// non-2xx responses, failures and cancellations never set it.
							BaseInfo.gI().isUpdate_Avatar=true;
						}
					}
				}
				
				@Override
				public void failed(Throwable t) {
					t.printStackTrace();
				}
				@Override
				public void cancelled() {
				}
			});
		}
	}
	
	/**
	 * Same cache-then-download flow as requestAvata but with no player gating; the cache key is
	 * the URL's last path segment, taken via linkImageGift.
	 */
	public void requestGift(final String url,final Image image){
		final String path = linkImageGift(url);
		FileHandle file =Gdx.files.external(path);
		if(file.exists()==false)
			file =Gdx.files.local(path);
		final FileHandle f = file;
		if(file.exists()){
			try {
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						try {
						Texture texture=new Texture(f);
						texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
						image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});					
			} catch (Exception e) {
				BaseInfo.gI().isUpdate_Avatar=true;
				e.printStackTrace();
			}
		}else{
			HttpRequest httpRequest = new HttpRequest("GET");
			httpRequest.setUrl(url);
			Gdx.net.sendHttpRequest(httpRequest, new HttpResponseListener() {
				@Override
				public void handleHttpResponse(HttpResponse httpResponse) {
					if (httpResponse.getStatus().getStatusCode() >= 200
							&& httpResponse.getStatus().getStatusCode() < 300) {
						InputStream is = httpResponse.getResultAsStream();
						try {
							String paths = linkImageGift(url);
							FileHandle file;
							if (Gdx.files.isExternalStorageAvailable()) {
								file = Gdx.files.external(paths);
							} else
								file = Gdx.files.local(paths);
							// save deletes a partial file on read or write errors, so a failed
							// download misses the cache next time and is fetched again.
							save(is, file);
							final FileHandle handle = file;
							Gdx.app.postRunnable(new Runnable() {
								public void run() {
									if (handle.exists()) {
										try {
											Texture texture = new Texture(handle);
											texture.setFilter(TextureFilter.Linear,
													TextureFilter.Linear);
											image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							if (is != null) {
								try {
									is.close();
								} catch (IOException ex) {}
							}
						}
					}
				}
				
				@Override
				public void failed(Throwable t) {
					t.printStackTrace();
				}
				@Override
				public void cancelled() {
				}
			});
		}
	
	}
	
	/** Writes the downloaded image to file; a download that fails part way leaves no file behind. */
	private static void save(InputStream is, FileHandle file) throws IOException {
		BufferedOutputStream bos = new BufferedOutputStream(file.write(false));
		BufferedInputStream bis = new BufferedInputStream(is);
		try {
			int len;
			byte[] buffer = new byte[16 * 1024];
			// read returns -1 at end of stream, which ends the loop; each chunk holds up to 16
			// KiB.
			while ((len = bis.read(buffer)) > 0) {
				bos.write(buffer, 0, len);
			}
			bos.flush();
			bos.close();
		} catch (IOException ex) {
			try {
				bos.close();
			} catch (IOException ex2) {}
			file.delete();
			throw ex;
		}
		bis.close();
	}

	private String linkImageGift(String url) {
		// Example: a URL ending in gifts/rose.png gives svip/giftrose.png. No separator is added
		// between prefix and file name, and any query string stays in the name.
		String[] arr = url.split("/");
		String s = "svip/gift"+arr[arr.length-1];
		return s;
	}
	private String linkImage(String url,String idGoogle) {
		String s="";
		if(url.contains("https://graph.facebook.com/")){
			// Drops the first 27 characters, the length of the graph host prefix, which assumes
			// the URL starts with it; the first remaining segment is the user id. Example: the
			// prefix followed by 12345/picture?type=large gives svip/avatar/facebook12345.jpg.
			url = url.substring(27);
			String arr[] = url.split("/");
			s = arr[0];
			s="svip/avatar/facebook"+s+".jpg";
			
		}else if(url.contains("googleusercontent.com")){
			if(idGoogle.contains("@gmail.com")){
				idGoogle =idGoogle.replaceAll("@gmail.com","");
			}
			s="svip/avatar/google"+idGoogle+".jpg";
		}else{
			// Other URLs use their last segment; for example, one ending in img/42.png becomes
			// svip/user42.png.
			String[] arr = url.split("/");
			s = "svip/user"+arr[arr.length-1];
		}
		
		return s;
	}
}
