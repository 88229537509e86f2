package ua.com.wl.presentation.views.binding

/** State shared by the empty stubs' bindings. */
object AttrsStub {
    /** While set, an empty loaded list shows no home page empty stub; a new load clears it. */
    @JvmStatic
    var suppressEmptyStub: Boolean = false
}
