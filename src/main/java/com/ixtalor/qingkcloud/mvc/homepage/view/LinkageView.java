package com.ixtalor.qingkcloud.mvc.homepage.view;

/**
 * The home screen's linkage block, as HomeBarListener names it; the home template of this build has
 * no such block.
 */
public class LinkageView {
}
