package com.mirezo.mall.server;

/**
 * STAND-IN: the home tab's part of the mall server: the notices that scroll in the home ticker,
 * kept in table "notices" ({content}) in their order.
 */
class HomeApi {

    HomeApi(MallServer server) {
        server.route("upTextList", call -> MallServer.ok(server.table("notices")));
    }
}
