/*
 * Maps each image URI to the MD5-based file name that the LRU disk cache uses for that image.
 */
package olx.com.delorean.view.image

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator

internal object Md5NameGenerator : FileNameGenerator {

    override fun generate(imageUri: String?): String = Md5FileNameGenerator().generate(imageUri)

}
