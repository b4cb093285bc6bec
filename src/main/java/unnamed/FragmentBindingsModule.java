package unnamed;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Hilt module of the generated component graph; its bindings are written out in DaggerPokerRecorderApplication_HiltComponents_SingletonC. */
@Module
@InstallIn(FragmentComponent.class)
public abstract class FragmentBindingsModule {
}
