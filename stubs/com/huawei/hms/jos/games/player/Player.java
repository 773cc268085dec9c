// Stand-in for Huawei Mobile Services (HMS Core, not served by Maven Central; see README).
package com.huawei.hms.jos.games.player;

public class Player {
    private final String playerId;
    private final String playerSign;
    private final String signTs;
    private final int level;

    public Player(String playerId, String playerSign, String signTs, int level) {
        this.playerId = playerId;
        this.playerSign = playerSign;
        this.signTs = signTs;
        this.level = level;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerSign() {
        return playerSign;
    }

    public String getSignTs() {
        return signTs;
    }

    public int getLevel() {
        return level;
    }
}
