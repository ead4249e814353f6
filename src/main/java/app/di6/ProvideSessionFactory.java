package app.di6;

import session.Session;

public final class ProvideSessionFactory implements my.a_2 {

    public static Session provideSession(AppModule instance) {
        // The provided store is passed through lf.b_2.d before it is returned as the session.
        return lf.b_2.d(instance.provideStore());
    }
}
