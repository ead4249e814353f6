// Stand-in for the app's backend server, which can't be had here: the board-coin endpoints of the balance screens.
package backend;

import static backend.Backend.route;
import static backend.Store.paged;

import backend.Store.Board;
import backend.Store.User;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Routes of the balance screens (balance, coins, board support and hosts). */
final class CoinRoutes {
    private static Store s;

    /** Region of the coin list filter: 0 for boards of English-language owners (country 242), 1 for the others. */
    static int region(Board b) {
        User owner = s.users.get(b.ownerId);
        return owner != null && owner.countryId == 242 ? 0 : 1;
    }

    static void register(Store store) {
        s = store;
        // Board coins, most held first; an optional region narrows them.
        route("GET", "coins", false, c -> {
            Integer region = c.qiOpt("region");
            List<Board> boards = s.boards.values().stream()
                    .filter(b -> region == null || region < 0 || region(b) == region)
                    .sorted(Comparator.comparingDouble((Board b) -> s.coinsHeld(b)).reversed()).toList();
            return paged(boards, Math.max(0, c.qi("offset", 0)), Math.max(0, c.qi("limit", 20)), b -> {
                Map<String, Object> m = s.coin(b, c.user);
                m.put("tag", s.tag(b, c.user));
                return m;
            });
        });
    }
}
