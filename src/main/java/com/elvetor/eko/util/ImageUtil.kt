package com.elvetor.eko.util

import androidx.annotation.DrawableRes
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder

object ImageUtil {
    /**
     * A Fresco controller showing the drawable resource decoded at width x height pixels. The
     * view's current controller is handed in so Fresco can reuse it.
     */
    fun buildControllerId(
        @DrawableRes resId: Int,
        oldController: DraweeController?,
        width: Int,
        height: Int
    ): DraweeController {
        val request = ImageRequestBuilder.newBuilderWithResourceId(resId)
            .setResizeOptions(ResizeOptions(width, height))
            .build()
        return Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setOldController(oldController)
            .build()
    }
}
