/*
 * Three search categories: VOD, TVOD and Live, in that order.
 */
package com.zenbevex.useetv.fragments;

enum SearchType {
   VOD,
   TVOD,
   Live
}
