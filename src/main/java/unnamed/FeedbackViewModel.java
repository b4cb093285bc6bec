/*
 * A Hilt-injected view model that holds a feedback repository, a service and three Compose
 * MutableState values: isLoading and isSubmitted start as false, and errorMessage starts as null.
 * Each state uses structuralEqualityPolicy, so setting a value equal() to the current one does not
 * count as a change and readers are not recomposed.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.velvitix.pokerrecorder.service.OSSService;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class FeedbackViewModel extends ViewModel {
    public final OSSService ossService;
    public final FeedbackRepository feedbackRepository;
    public final MutableState isLoading = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState isSubmitted = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState errorMessage = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    @Inject
    public FeedbackViewModel(OSSService ossService, FeedbackRepository feedbackRepository) {
        this.ossService = ossService;
        this.feedbackRepository = feedbackRepository;
    }
}
