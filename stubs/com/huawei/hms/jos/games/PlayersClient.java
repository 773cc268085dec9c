// Stand-in for Huawei Mobile Services (HMS Core, not served by Maven Central; see README): the signed-in
// player is the one the host sets in currentPlayer; with none, the task fails.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.api.client.Status;

public class PlayersClient {
    public static Player currentPlayer;

    public Task<Player> getCurrentPlayer() {
        Player player = currentPlayer;
        return player != null ? new Task<>(player, null)
                : new Task<Player>(null, new ApiException(new Status(1, "no signed-in player", null)));
    }
}
