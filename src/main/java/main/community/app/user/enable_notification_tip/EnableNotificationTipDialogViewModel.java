/*
 * Provides the dialog's UI state as a live data object tied to the saved state under the
 * dialogUiBundle key, plus the pushSource value read from the same handle. The constructor does a
 * lookup-or-create on the handle's maps, so later lookups of that key through the map reuse the
 * same live data object.
 */
package main.community.app.user.enable_notification_tip;

import analytics.AnalyticsService;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavingStateLiveData;

import base.BaseViewModel;

import checks.ArgChecks;

import java.util.LinkedHashMap;

public final class EnableNotificationTipDialogViewModel extends BaseViewModel {
	public final AnalyticsService analyticsService;
	public final MutableLiveData dialogUiState;
	public final String pushSource;

	public EnableNotificationTipDialogViewModel(
		SavedStateHandle savedStateHandle,
		AnalyticsService analyticsService
	) {
		ArgChecks.checkParam("savedStateHandle", savedStateHandle);
		ArgChecks.checkParam("analyticsService", analyticsService);
		this.analyticsService = analyticsService;
		// Reuse the live data kept for the bundle, or create one bound to the handle
		LinkedHashMap liveDatas = savedStateHandle.c;
		Object cached = liveDatas.get("dialogUiBundle");
		MutableLiveData dialogUiBundle;
		// An entry that is not a MutableLiveData is treated as absent and is replaced at the put
		// below.
		if (cached instanceof MutableLiveData) {
			dialogUiBundle = (MutableLiveData) cached;
		} else {
			dialogUiBundle = null;
		}
		if (dialogUiBundle == null) {
			LinkedHashMap regular = savedStateHandle.a;
			// A stored value seeds the new live data; otherwise it starts empty. Either way it
			// keeps the key and the handle so it stays tied to that entry.
			if (regular.containsKey("dialogUiBundle")) {
				SavingStateLiveData liveData = new SavingStateLiveData(regular.get("dialogUiBundle"));
				liveData.l = "dialogUiBundle";
				liveData.m = savedStateHandle;
				dialogUiBundle = liveData;
			} else {
				SavingStateLiveData liveData = new SavingStateLiveData();
				dialogUiBundle = liveData;
				liveData.l = "dialogUiBundle";
				liveData.m = savedStateHandle;
			}
			liveDatas.put("dialogUiBundle", dialogUiBundle);
		}
		this.dialogUiState = dialogUiBundle;
		// The cast passes null through; a stored value of another type fails with
		// ClassCastException.
		this.pushSource = (String) savedStateHandle.b("pushSource");
	}
}
