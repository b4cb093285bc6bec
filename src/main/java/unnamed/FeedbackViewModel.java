package unnamed;

import com.velvitix.pokerrecorder.service.OSSService;

import dagger.hilt.android.lifecycle.HiltViewModel;

/**
 * Hilt view model. isLoading and isSubmitted start as FALSE and errorMessage as null.
 */
@HiltViewModel
public final class FeedbackViewModel extends HH0 {
    public final OSSService ossService;
    public final FeedbackRepository feedbackRepository;
    public final c60 isLoading = androidx.compose.runtime.d.j(Boolean.FALSE);
    public final c60 isSubmitted = androidx.compose.runtime.d.j(Boolean.FALSE);
    public final c60 errorMessage = androidx.compose.runtime.d.j(null);

    public FeedbackViewModel(OSSService ossService, FeedbackRepository feedbackRepository) {
        this.ossService = ossService;
        this.feedbackRepository = feedbackRepository;
    }
}
