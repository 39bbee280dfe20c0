// Stand-in for the RevMob ad SDK's banner, which no registry serves: it never holds an ad.
package com.revmob;

public class RevMobBanner {
}
