/*
 * Builds the app's image loader the first time imageLoader is read and initialises the
 * library-wide ImageLoader singleton with it. The config sets a capped memory cache, a disk cache,
 * and a downloader that fetches over one shared OkHttpClient. application must be set before that
 * first read, since the lazy block dereferences it with !!. Each network fetch adds the auth
 * header and goes through New Relic and Firebase Performance instrumentation before the body
 * stream reaches the loader.
 */
package olx.com.delorean.view.image

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.ContentLengthInputStream
import com.nostra13.universalimageloader.core.download.BaseImageDownloader
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import olx.com.delorean.application.DeloreanApplication

object ImageLoaderHolder {
    var application: DeloreanApplication? = null

    val imageLoader: ImageLoader by lazy {
        val okHttpClient = OkHttpClient()
        // The external cache directory is preferred, and the internal cacheDir is used when
        // externalCacheDir returns null.
        val externalCacheFile = application!!.externalCacheDir ?: application!!.cacheDir

        val builder = ImageLoaderConfiguration.Builder(application!!)
                .threadPoolSize(5)
                .diskCacheExtraOptions(1080, 1080, null)
                .threadPriority(4)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(LruMemoryCache(2097152))

        val nameGenerator = Md5NameGenerator
        // Images are fetched through OkHttp so the application can decorate each request
        builder.imageDownloader(object: BaseImageDownloader(application!!) {
            override fun getStreamFromNetwork(imageUri: String, extra: Any?): InputStream {
                val requestBuilder = Request.Builder().url(imageUri)
                DeloreanApplication.addAuthHeader(requestBuilder)
                val request = OkHttp3Instrumentation.build(requestBuilder)
                // A null body throws at !!. OkHttp reports an unknown length as -1, and toInt
                // passes that value through unchanged.
                val responseBody = FirebasePerfOkHttpClient.execute(OkHttp3Instrumentation.newCall(okHttpClient, request)).body()!!
                return ContentLengthInputStream(responseBody.byteStream(), responseBody.contentLength().toInt())
            }

        })


        // Falls back to an unlimited disk cache when the LRU disk cache cannot be created
        try {
            builder.diskCache(LruDiskCache(externalCacheFile, nameGenerator, 15728640))
        } catch (e: Exception) {
            builder.diskCache(UnlimitedDiskCache(externalCacheFile)).diskCacheSize(52428800).diskCacheFileCount(200)
        }

        // The lazy delegate runs init once, so later reads return this same configured loader.
        val ilInstance = ImageLoader.getInstance()
        ilInstance.init(builder.build())
        ilInstance
    }
}
