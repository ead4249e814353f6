package app.di4;

import app.topics.choose.ChooseTopicsArgs;
import app.di.support.Preconditions;
import javax.inject.Provider;

public final class PaymentProviderFactory implements Provider {

    /**
     * Calls build() on the screen builder and rejects a null result through
     * checkNotNullFromProvides.
     */
    public static ChooseTopicsArgs provide(ChooseTopicsScreenController.ChooseTopicsScreenBuilder chooseTopicsScreenBuilder) {
        return Preconditions.checkNotNullFromProvides(chooseTopicsScreenBuilder.build());
    }
}
