package kotlinx.coroutines.channels

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Default transform used by zip: combines one element from each channel into a Pair.
object `ChannelsKt__Channels_commonKt$zip$1` : Lambda<Pair<Any?, Any?>>(2), Function2<Any?, Any?, Pair<Any?, Any?>> {
    /**
     * Argument order is kept: p1 becomes first, p2 becomes second.
     */
    override fun invoke(p1: Any?, p2: Any?) = Pair(p1, p2)
}
