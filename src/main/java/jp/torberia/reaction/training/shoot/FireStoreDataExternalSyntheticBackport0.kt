package jp.torberia.reaction.training.shoot
