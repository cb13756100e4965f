// Stand-in for cactus (com.gyf.cactus): `Context.cactus { }` configures and starts the keep-alive service.
package com.gyf.cactus.ext

import android.content.Context

fun Context.cactus(block: CactusConfig.() -> Unit) = CactusService.start(this, CactusConfig().apply(block))
