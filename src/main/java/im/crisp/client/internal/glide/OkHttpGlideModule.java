/*
 * Registers a Glide URL loader factory built on an OkHttpClient, so Glide's network image loads go
 * through that client and its connection pool.
 */
package im.crisp.client.internal.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

/**
 * The module that allows to use Glide over OkHttp3 (webservice).
 */
public class OkHttpGlideModule extends F4.c_2 {

  @Override
  public void registerComponents(
      @NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // Keeps up to 100 idle connections, each closed after 3 seconds without use.
    builder.connectionPool(new ConnectionPool(100, 3, TimeUnit.SECONDS));
    registry.j(new OkHttpUrlLoader.Factory(new OkHttpClient(builder)));
  }
}
