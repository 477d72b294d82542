#!/usr/bin/env bash
# Starts the replacement servers (stubs/server) alone, in the foreground: HTTP on port $1 (default 8080), XMPP on
# port $2 (default 5222), both on 127.0.0.1, state from stubs/server/data.json. They are compiled with the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath
exec java -cp "target/test-classes:$(cat target/test.classpath)" replacement.Server --http "${1:-8080}" --xmpp "${2:-5222}"
