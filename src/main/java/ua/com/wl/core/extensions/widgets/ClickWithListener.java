/*
 * Click listener that hands each clicked view to a coroutine ProducerScope through one of two
 * sendClick helpers, chosen by kind.
 */
package ua.com.wl.core.extensions.widgets;

import android.view.View;

import kotlinx.coroutines.channels.ProducerScope;

public final class ClickWithListener implements View.OnClickListener {

	public final int kind;
	public final ProducerScope<? super View> scope;

	public ClickWithListener(ProducerScope<? super View> scope, int kind) {
		this.kind = kind;
		this.scope = scope;
	}

	@Override
	public final void onClick(View it) {
		// Only kind 0 picks the first helper; every other value picks the second.
		switch (kind) {
			// first
			case 0 -> ViewExtKt$clickWith$first$1.sendClick(scope, it);
			// second
			default -> ViewExtKt$clickWith$second$1.sendClick(scope, it);
		}
	}
}
