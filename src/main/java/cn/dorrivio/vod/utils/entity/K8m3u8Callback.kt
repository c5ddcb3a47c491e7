/*
 * Defines a one-method callback that hands its implementer a new, non-null URL string.
 */
package cn.dorrivio.vod.utils.entity

interface  K8m3u8Callback {
    fun invoke(newUrl:String)
}
