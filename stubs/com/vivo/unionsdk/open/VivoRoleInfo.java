/* Stand-in for vivo's union SDK: a player's role, as the game reports it. */
package com.vivo.unionsdk.open;

public class VivoRoleInfo {
}
