package app.di4;

import app.topics.choose.ChooseTopicsArgs;
import dagger.internal.Preconditions;

public final class PaymentProviderFactory {

    /**
     * Reads the parsed route from the screen builder and rejects a null result through
     * checkNotNullFromProvides.
     */
    public static ChooseTopicsArgs provide(ChooseTopicsScreenController.ChooseTopicsScreenBuilder chooseTopicsScreenBuilder) {
        return Preconditions.checkNotNullFromProvides(chooseTopicsScreenBuilder.getScreenArgs());
    }
}
