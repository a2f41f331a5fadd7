/*
 * Names server framework choices, with NONE meaning no framework.
 */
package unnamed

enum class ServerFramework {
    EXPRESS, FASTIFY, KOA, NESTJS, HAPI, NONE
}
