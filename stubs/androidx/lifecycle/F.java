package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** Stands for androidx.lifecycle.ViewModelKt: d is viewModelScope. */
public final class F {
    private F() {}

    public static CoroutineScope d(ViewModel viewModel) { return ViewModelKt.getViewModelScope(viewModel); }
}
