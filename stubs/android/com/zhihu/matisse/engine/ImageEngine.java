// Stand-in for Matisse (not served by any registry): the image loader callers hand to a pick; the system chooser used by this stand-in draws its own thumbnails, so none is asked of it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
