/*
 * Static factory methods build the objects handed out for injection: a watcher, a gallery
 * repository, two entity mappers and an HTTP client whose interceptors and timeouts are set here.
 * Each method builds a new instance on every call.
 */
package di.module;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import app.cache.AssetStore;
import app.conversion.ValueMapper;
import app.inject.ScopedProvider;
import app.mapping.ModelMapper;
import app.mapping3.EntityMapper;
import app.watchers.ConfiguredWatcher;
import flow.FlowCollector;
import gallery.GalleryRepository;
import gallery.MediaStoreGalleryRepository;
import watched.WatchedSource;

// Describes dependencies that we can use for injection
public final class AppModule implements ScopedProvider {
  public static FlowCollector provideObjectWatcher(WatchedSource watcher) {
    return new ConfiguredWatcher(watcher, 2);
  }

  public static GalleryRepository provideGalleryRepository(
      Context context,
      EntityMapper toGalleryAssetTypeFromUri,
      AssetStore galleryStore
      ) {
    return new MediaStoreGalleryRepository(context, toGalleryAssetTypeFromUri, galleryStore);
  }

  public static OkHttpClient provideOkHttpClient(
    Interceptor httpLoggingInterceptor,
    Interceptor userAgentInterceptor
  ) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // OkHttp runs application interceptors in the order they are added, so the user-agent
    // interceptor runs before any interceptor added after it.
    builder.addInterceptor(userAgentInterceptor);
    // Request logging is only added for the releaseDev and releaseProd variants
    if ("release".equals("releaseDev")
      || "release".equals("releaseProd")) {
      builder.addInterceptor(httpLoggingInterceptor);
    }

    // Write and read timeouts are each one minute, while the connect timeout keeps OkHttp's
    // default.
    final TimeUnit timeUnit = TimeUnit.MINUTES;
    builder.writeTimeout(1, timeUnit);
    builder.readTimeout(1, timeUnit);
    OkHttpClient client = builder.build();
    // Dagger requires a non-null result from a provider that is not marked @Nullable, and this
    // check fails fast with that message.
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }

  public static EntityMapper provideAssetTypeResolver() {
    return new ModelMapper(2);
  }

  public static EntityMapper provideAssetTypeMapper() {
    return new ValueMapper(1);
  }
}
