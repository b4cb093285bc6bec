/*
 * Decides whether the active model selection can be reused against the server's selection or an
 * upgrade must be prepared.
 */
package com.velvitix.pokerrecorder.service

data class ModelCenterFreshnessDecision(
    val canReuseActiveSelection: Boolean,
    val result: ModelFreshnessResult,
) {
    companion object {
        fun from(
            active: ModelSelectionIdentity?,
            server: ModelSelectionIdentity,
        ): ModelCenterFreshnessDecision {
            // Reuse needs a non-null active selection that is a current remote candidate and
            // matches the server's executable contract; a null active selection always yields
            // UPGRADE_PREPARING.
            return if (active?.isRemoteCurrentCandidate == true &&
                active.isSameExecutableContract(server)
            ) {
                ModelCenterFreshnessDecision(
                    canReuseActiveSelection = true,
                    result = ModelFreshnessResult.CURRENT_REMOTE,
                )
            } else {
                ModelCenterFreshnessDecision(
                    canReuseActiveSelection = false,
                    result = ModelFreshnessResult.UPGRADE_PREPARING,
                )
            }
        }
    }
}
